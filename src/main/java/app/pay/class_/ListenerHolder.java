/*
 * One shared holder, reached through instance, for the PAN card info listener and the login token
 * listener.
 */
package app.pay.class_;

import com.lanreza.paysdk.PanCardInfoListener;
import com.lanreza.paysdk.VdmLoginTokenListener;

public class ListenerHolder {

    public static ListenerHolder instance = new ListenerHolder();// 单例
    public PanCardInfoListener panCardListener;
    public VdmLoginTokenListener loginTokenListener;
}
