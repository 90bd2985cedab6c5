package do_.do_.do_.this_.try_.complete;

/**
 * Generic interface for an view component that is updating the list data.
 *表示视图层
 */
public interface ListDataTarget<T> {

    void showLoading();
}
