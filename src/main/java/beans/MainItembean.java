/*
 * Holds one list item as text fields plus a success flag, filled through setters. It is
 * Serializable and every field is a String or a boolean, so the whole item can travel in an Intent
 * extra.
 */
package beans;

import java.io.Serializable;

/**
 * One item of the content service's list; handed to the detail screen as the extra "bean".
 */
public class MainItembean implements Serializable {

    private boolean isServiceSuccess;
    private String sayariID;
    /**
     * May hold HTML markup such as <br>, which stays unrendered here until a view passes it
     * through Html.fromHtml.
     */
    private String sayariContent;
    private String categoryID;
    /**
     * Kept as text, as received; nothing in this class parses it into a number.
     */
    private String total_view;

    public void setIsServiceSuccess(boolean isServiceSuccess) {
        this.isServiceSuccess = isServiceSuccess;
    }

    public String getSayariID() {
        return sayariID;
    }

    public void setSayariID(String sayariID) {
        this.sayariID = sayariID;
    }

    public String getSayariContent() {
        return sayariContent;
    }

    public void setSayariContent(String sayariContent) {
        this.sayariContent = sayariContent;
    }

    public String getCategoryID() {
        return categoryID;
    }

    public void setCategoryID(String categoryID) {
        this.categoryID = categoryID;
    }

    public void setTotal_view(String total_view) {
        this.total_view = total_view;
    }
}
