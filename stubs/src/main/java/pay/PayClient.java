// Stand-in for the payment SDK (a billing service): asked to pay an order, it answers unpaid.
package pay;

import android.content.Context;

/**
 * A real payment opens the billing service's own screens, which this build does not have; every
 * order is answered {@link #RESULT_UNPAID}. Only a test may set the next answer (e.g.
 * {@link #RESULT_PAID}) with {@link #setNextResultForTest}; it is used once.
 */
public final class PayClient {

    public static final int RESULT_PAID = 9000;
    public static final int RESULT_UNPAID = 6001;

    private static Integer nextResult;

    private PayClient() {
    }

    /** The billing service's answer for the order. */
    public static synchronized int pay(Context context, int orderId) {
        Integer r = nextResult;
        nextResult = null;
        return r == null ? RESULT_UNPAID : r;
    }

    public static synchronized void setNextResultForTest(int result) {
        nextResult = result;
    }
}
