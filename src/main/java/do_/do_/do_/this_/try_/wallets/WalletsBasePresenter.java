/*
 * Adds no members; wallets presenters inherit the base presenter's task handling.
 */
package do_.do_.do_.this_.try_.wallets;

import do_.do_.do_.this_.try_.base.AbstractBasePayPresenter;

public abstract class WalletsBasePresenter extends AbstractBasePayPresenter {

}
