/*
 * Holds one row of the apps array, split on ';' by MainActivity's options menu and handed to
 * ImageListAdapter as a plain Object.
 */
package app.ui;

/**
 * A row of the more apps list: imageName is a drawable, packageName the app's package.
 */
public class AppItem {

    public String imageName;
    public String packageName;

    public AppItem(String imageName, String packageName) {
        this.imageName = imageName;
        this.packageName = packageName;
    }
}
