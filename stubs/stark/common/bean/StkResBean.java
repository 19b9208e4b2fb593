// Stand-in for stark's StkResBean: one resource of the resource server; the app reads its url.
package stark.common.bean;

public class StkResBean {
    private String url;

    public String getUrl() {
        return url;
    }
}
