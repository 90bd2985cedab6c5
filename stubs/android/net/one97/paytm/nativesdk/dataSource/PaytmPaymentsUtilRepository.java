// Stand-in for the Paytm native SDK's payments utility repository (outside SDK, not served by any registry).
package net.one97.paytm.nativesdk.dataSource;

/** Device lookups the SDK offers to the merchant app; the host calls none of them. */
public class PaytmPaymentsUtilRepository {
}
