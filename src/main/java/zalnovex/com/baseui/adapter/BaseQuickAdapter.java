/*
 * Single-layout RecyclerView adapter. onCreateViewHolder inflates mLayoutResId, builds the holder
 * by reflection from the subclass's generic argument, and routes a click on the whole item to the
 * registered listener. onBindViewHolder hands each list element to the subclass's convert. The
 * data list is held by reference, so item count and binding follow its current contents.
 */
package zalnovex.com.baseui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView 适配器基类：一种布局，子类只实现 convert
 * ViewHolder 按泛型参数 K 反射创建，K 可以是适配器的内部类
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    /**
     * Taken from the parent on each onCreateViewHolder call, so it is null until the first holder
     * has been created.
     */
    protected Context mContext;
    protected int mLayoutResId;
    protected List<T> mData;
    private OnItemClickListener mOnItemClickListener;

    public BaseQuickAdapter(int layoutResId) {
        mLayoutResId = layoutResId;
        mData = new ArrayList<>();
    }

    /**
     * 绑定一项数据
     */
    protected abstract void convert(K helper, T item);

    /**
     * 直接使用传入的列表（不复制），之后调用方改这个列表再 notifyDataSetChanged 即可。null 为空列表
     */
    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false);
        final K holder = createBaseViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens, not when the holder is created,
                // because a recycled holder is later rebound to other items.
                int position = holder.getAdapterPosition();
                if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        convert(holder, mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        Class<?> holderClass = getHolderClass();
        // Falls back to a plain BaseViewHolder when no subclass of it appears among the generic
        // arguments, e.g. for a subclass declared with BaseQuickAdapter<Item, BaseViewHolder>.
        if (holderClass == null || holderClass == BaseViewHolder.class) {
            return (K) new BaseViewHolder(view);
        }
        try {
            Constructor<?> constructor;
            // A non-static inner class's constructor takes the enclosing instance as a hidden
            // first parameter, so the adapter itself is passed. This works when the holder is
            // declared inside the adapter subclass.
            if (holderClass.isMemberClass() && !Modifier.isStatic(holderClass.getModifiers())) {
                // 非静态内部类，外部对象是适配器自己
                constructor = holderClass.getDeclaredConstructor(holderClass.getEnclosingClass(), View.class);
                constructor.setAccessible(true);
                return (K) constructor.newInstance(this, view);
            }
            constructor = holderClass.getDeclaredConstructor(View.class);
            constructor.setAccessible(true);
            return (K) constructor.newInstance(view);
        } catch (Exception e) {
            // Any reflection failure, such as a missing (View) constructor, surfaces as an
            // unchecked exception from onCreateViewHolder.
            throw new RuntimeException("create " + holderClass.getName() + " failed", e);
        }
    }

    /**
     * 从子类声明的泛型参数里找 BaseViewHolder 的子类
     */
    private Class<?> getHolderClass() {
        // Walks up from the runtime class and checks each generic superclass's type arguments, so
        // a generic adapter in between still resolves. E.g. for Foo extends BaseQuickAdapter<Item,
        // FooHolder>, Item is skipped because it is not a BaseViewHolder, and FooHolder is
        // returned. Type variables are not Class instances and are skipped.
        Class<?> z = getClass();
        while (z != null && z != BaseQuickAdapter.class) {
            Type type = z.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                    if (arg instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) arg)) {
                        return (Class<?>) arg;
                    }
                }
            }
            z = z.getSuperclass();
        }
        return null;
    }

    public interface OnItemClickListener {
        /**
         * @param position 在数据列表里的位置
         */
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }
}
