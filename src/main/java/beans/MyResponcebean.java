package beans;

/**
 * A service response: its body, or null when the call failed.
 */
public class MyResponcebean {

    /**
     * Stays null unless the whole body was read.
     */
    private String htmlcontent;

    public String getHtmlcontent() {
        return htmlcontent;
    }

    public void setHtmlcontent(String htmlcontent) {
        this.htmlcontent = htmlcontent;
    }
}
