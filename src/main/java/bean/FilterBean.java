package bean;

/**
 * One entry of the filter list: its name, the swatch colour ("#RRGGBB" or "#AARRGGBB") and
 * whether it is the chosen one.
 */
public class FilterBean {

    public String name;
    public String colour;
    public boolean selected;

    /**
     * Values are stored exactly as given. colour is not parsed or checked here.
     */
    public FilterBean(String name, String colour, boolean selected) {
        this.name = name;
        this.colour = colour;
        this.selected = selected;
    }
}
