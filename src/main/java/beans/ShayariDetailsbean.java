package beans;

/**
 * The item shown on the detail screen; getId() is the id set by setSayariID.
 */
public class ShayariDetailsbean {

    /**
     * Not Serializable, unlike MainItembean, so it can't go into an Intent extra as it is.
     */
    private String sayariID;
    private String sayariContent;

    public String getId() {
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
}
