/* Stand-in for the solveLin host: the type name of view documents. */
package org.solvelin.app.project.documents.view;

public class ViewManager {

    public static final String TYPENAME = "project.document.view2d";
}
