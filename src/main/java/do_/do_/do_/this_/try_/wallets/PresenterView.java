package do_.do_.do_.this_.try_.wallets;

// 表示视图层（Presenter 将数据传递给 View）
public interface PresenterView<T> {

}
