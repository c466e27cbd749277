/*
 * Registry of bindable property ids, defining only the catch-all id _all with value 0.
 */
package zalnovex.com.huaranpayline;

public class BR {
    public static final int _all = 0;
}
