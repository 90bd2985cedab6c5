/*
 * Empty abstract base placing net banking presenters under the shared pay presenter base.
 */
package net.telratro.presenter;

import do_.do_.do_.this_.try_.base.AbstractBasePayPresenter;

public abstract class NetBankingBasePresenter extends AbstractBasePayPresenter {
}
