/*
 * Empty abstract base placing UPI presenters under the shared pay presenter base.
 */
package upi.presenter;

import do_.do_.do_.this_.try_.base.AbstractBasePayPresenter;

public abstract class UpiBasePresenter extends AbstractBasePayPresenter {
}
