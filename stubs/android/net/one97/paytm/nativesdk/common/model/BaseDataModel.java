// Stand-in for the Paytm native SDK's BaseDataModel (outside SDK, not served by any registry).
package net.one97.paytm.nativesdk.common.model;

import java.io.Serializable;

/** Marker for the SDK's response models. */
public interface BaseDataModel extends Serializable {
}
