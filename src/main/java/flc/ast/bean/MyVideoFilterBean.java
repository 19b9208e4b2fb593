package flc.ast.bean;

import androidx.annotation.Keep;

/**
 * One colour filter of the video filter screen: the colour ("#RRGGBB") the video is tinted with,
 * its name, and whether it is the chosen one.
 */
@Keep
public class MyVideoFilterBean {

    private String filterId;
    private String filterName;
    private boolean isSelect;

    /**
     * Nothing here keeps a single item selected; callers clear the other items themselves.
     */
    public MyVideoFilterBean(String filterId, String filterName, boolean isSelect) {
        this.filterId = filterId;
        this.filterName = filterName;
        this.isSelect = isSelect;
    }

    public String getFilterId() {
        return filterId;
    }

    public String getFilterName() {
        return filterName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * Setting the flag redraws nothing by itself; the list that shows it must be refreshed.
     */
    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}
