package stark.common.bean;

/**
 * Stand-in for stark's StkResBean: one resource of the resource server; the app reads its url.
 */
public class StkResBean {
    private String url;

    public String getUrl() {
        return url;
    }
}
