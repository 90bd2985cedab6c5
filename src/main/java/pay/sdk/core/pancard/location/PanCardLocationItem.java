package pay.sdk.core.pancard.location;

/**
 * One state of the area list; selected marks the row chosen in the picker.
 */
public class PanCardLocationItem {
    public String name;
    public boolean selected;
}
