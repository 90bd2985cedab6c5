/*
 * Holds a single string value; the boolean constructor argument is ignored.
 */
package app.pay.class_;

public final class Label
{
    public final String value;

    public Label(String str, boolean flag)
    {
        value = str;
    }
}
