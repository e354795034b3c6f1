package beans;

/**
 * A saved favourite: the item's id and its text, stored by SharedPreference through Gson.
 */
public class favourite {

    private String id;
    private String status;

    /**
     * Gson can build instances through this no-argument constructor when reading stored
     * favourites.
     */
    public favourite() {
    }

    public favourite(String id, String status) {
        this.id = id;
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }
}
