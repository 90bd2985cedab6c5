/*
 * Holds a result listener; init ignores the gate and returns flag unchanged.
 */
package do_.do_.do_.this_.payment;

public class PayFlowGate {
    public PayResultCallback resultListener;

    public static boolean init(PayFlowGate gate, boolean flag) {
        return flag;
    }

}
