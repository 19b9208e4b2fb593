/*
 * A mutable pair of a color string and a selected flag; the constructor sets both at once, and
 * callers read and change each through the getters and setters.
 */
package flc.ast.bean;

import androidx.annotation.Keep;

@Keep
public class ColorBean {

    private String color;
    private boolean isSelect;

    public ColorBean(String color, boolean isSelect) {
        this.color = color;
        this.isSelect = isSelect;
    }

    public String getColor() {
        return color;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}
