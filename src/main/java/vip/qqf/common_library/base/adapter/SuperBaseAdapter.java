/*
 * Base RecyclerView adapter that puts an optional single header view before the data list and an
 * optional single footer view after it. Adapter positions are shifted by the header count:
 * getItemViewType, getItem, updateItem, addItem and removeItem each map a position to a list index
 * by subtracting it. Subclasses build content holders in createCustomViewHolder and bind rows in
 * bindData, while header and footer holders wrap the stored views directly. Click listeners are
 * attached only in onCreateViewHolder, so a listener set later reaches only holders created
 * afterwards.
 */
package vip.qqf.common_library.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class SuperBaseAdapter<T, VH extends BaseViewHolder>
        extends RecyclerView.Adapter<BaseViewHolder> {


    /**
     * Reserved view types; a subclass's getCustomItemType must not return 110 or 120, or those
     * rows would be built as header or footer holders.
     */
    public static final int HEADER_VIEW = 110;
    public static final int FOOTER_VIEW = 120;

    // 头布局和尾布局

    public View mHeaderView;
    public View mFooterView;

    // 数据源
    public List<T> mDatas = new ArrayList<>();
    /**
     * Debounced click and long-click callbacks; the positions they receive are adapter positions,
     * header included.
     */
    private OnItemClickListener mListener;
    /**
     * When set, this replaces the debounced item click on each new holder because it is attached
     * afterwards, while the long click stays.
     */
    private View.OnClickListener mCellListener;
    public Context mContext;

    public T getSelectItem() {
        return null;
    }

    public void setSelectItem(View itemView, int position) {

    }


    /**
     * Items are copied into mDatas, so later changes to the caller's list do not reach the
     * adapter.
     */
    public SuperBaseAdapter(Context context, List<T> datas) {
        this.mContext = context;
        // 因为使用addAll 所以做非空检查
        if (datas != null) {
            mDatas.addAll(datas);
        }
    }


    // 增加头布局的方法
    public void addHeaderView(View headerView) {
        // 这里判断加入的头布局如果为空就抛出异常
        if (headerView == null) {
            throw new RuntimeException("this headerView is null!!");
        }
        this.mHeaderView = headerView;
        // 展示数据的刷新
        notifyDataSetChanged();
    }

    // 增加足布局的方法
    public void addFooterView(View footerView) {
        if (footerView == null) {
            throw new RuntimeException("this footerView is null!!");
        }
        this.mFooterView = footerView;
        notifyDataSetChanged();
    }


    // 填充数据源的方法
    public void fillDatas(List<T> data, boolean isRefresh) {
        // With isRefresh false the new items are appended after the current ones; data must not be
        // null because addAll is called on it.
        if (isRefresh) {
            mDatas.clear();
        }
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

    // 由于加入了头尾布局，getItemViewType()被重写
    // 所以自定义了一个方法来取其原始返回值
    public int getCustomItemType(int position) {
        // RecyclerView.Adapter's default returns 0, so every content row has type 0 unless a
        // subclass overrides this method.
        return super.getItemViewType(position);
    }

    /**
     * 尾布局数量
     */
    public int getFooterViewCount() {
        return mFooterView == null ? 0 : 1;
    }

    public int getHeaderViewCount() {
        return mHeaderView == null ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        // 返回搞定总数
        return getHeaderViewCount() + mDatas.size() + getFooterViewCount();
    }

    /**
     * 重写此方法，来进行， 返回item 类型进行判断，因为一共有三种类型
     * 尾布局 头布局 内容布局  所以做判断
     */
    @Override
    public int getItemViewType(int position) {
        // Example with a header, 3 items and a footer: position 0 is HEADER_VIEW, 1 to 3 are
        // content, 4 is FOOTER_VIEW.
        if (position < getHeaderViewCount()) {
            // 头部
            return HEADER_VIEW;
        } else if (position < getHeaderViewCount() + mDatas.size()) {
            // 内容,返回实际的类型值
            return getCustomItemType(position);
        }


        // 尾布局
        return FOOTER_VIEW;
    }

    //可以重写这个方法，处理headerview和footerview
    public void onBindHeaderOrFooterView(BaseViewHolder holder) {

    }

    // 进行实际的数据绑定
    public abstract void bindData(BaseViewHolder holder, int position);

    // 由子类针对不同的布局创建ViewHolder
    public abstract VH createCustomViewHolder(ViewGroup viewGroup, int innerViewType);


    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case HEADER_VIEW:
                onBindHeaderOrFooterView(holder);
                break;
            case FOOTER_VIEW:
                onBindHeaderOrFooterView(holder);
                break;
            default:
                // position still includes the header, so bindData must subtract
                // getHeaderViewCount() or use getItem(position) to reach the right element.
                bindData(holder, position);
                break;
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        BaseViewHolder newViewHolder;
        switch (viewType) {
            case HEADER_VIEW:
                newViewHolder = new BaseViewHolder(mHeaderView);
                break;
            case FOOTER_VIEW:
                // 尾布局
                newViewHolder = new BaseViewHolder(mFooterView);
                break;
            default:
                //自定义的布局给具体子类实现
                newViewHolder = createCustomViewHolder(viewGroup,viewType);
                break;
        }

        // Header and footer holders get these listeners too, so handlers can receive their
        // positions as well.
        if (mListener!=null){
            newViewHolder.itemView.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
                @Override
                public void onDebouncingClick(View view) {
                    // The position is read at click time, so it reflects inserts and removals made
                    // after the holder was created.
                    mListener.onItemClick(view, newViewHolder.getAdapterPosition());
                }
            });
            newViewHolder.itemView.setOnLongClickListener(view -> onItemLongClick(newViewHolder,view));
        }

        if (mCellListener!=null) newViewHolder.itemView.setOnClickListener(mCellListener);


        return newViewHolder;
    }

    /**
     * Returning true consumes the long press, so no ordinary click follows it.
     */
    private boolean onItemLongClick(BaseViewHolder newViewHolder, View view) {
        mListener.onItemLongClick(view, newViewHolder.getAdapterPosition());
        return true;
    }


    /**
     * 设置点击事件
     */
    public void setOnClickListener(View.OnClickListener listener) {
        mCellListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);

        void onItemLongClick(View v, int position);
    }

    /**
     * 是否有500个及以上的item。
     *
     * @return true:达到500个
     */
    public boolean isOverFlow() {
        return mDatas.size() >= 500;
    }


    /**
     * 更新一条item
     */
    public void updateItem(T data, int position) {
        // position is an adapter position: with a header, position 3 updates mDatas index 2 and
        // refreshes row 3.
        mDatas.set(position - getHeaderViewCount(), data);
        notifyItemChanged(position);
    }

    /**
     * 移除指定item
     *
     * @param position 位置
     * @return true成功 false失败
     */
    public boolean removeItem(int position) {
        // Header and footer positions are rejected with false before any index is computed.
        if (position < getHeaderViewCount() || position >= getHeaderViewCount() + mDatas.size())
            return false;
        return mDatas.remove(position - getHeaderViewCount()) != null;
    }

    /**
     * 增加一条数据
     *
     * @param data     内容
     * @param position 位置
     */
    public void addItem(T data, int position) {
        // With a header, position 1 inserts at the front of mDatas.
        mDatas.add(position - getHeaderViewCount(), data);
        notifyItemInserted(position);
    }

    public T getItem(int position) {
        // Returns null for header and footer positions, so callers must check for null.
        if (position < getHeaderViewCount()) return null;
        if (position >= getHeaderViewCount() + mDatas.size()) return null;
        return mDatas.get(position - getHeaderViewCount());
    }

    /**
     * 移除footerview
     */
    public void removeFooterView() {
        if (mFooterView != null) {
            mFooterView = null;
        }
        notifyDataSetChanged();
    }

    /**
     * 移除headerview
     */
    public void removeHeaderView() {
        if (mHeaderView != null) {
            mHeaderView = null;
        }
        notifyDataSetChanged();
    }

}
