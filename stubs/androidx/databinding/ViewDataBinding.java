// Stand-in for androidx.databinding (not on Maven Central): the base of the generated data
// bindings. It maps a layout's views into the binding's fields (by "binding_N" tags and by ids)
// and runs the bindings at once when they are invalidated; it has no observable fields.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class ViewDataBinding implements ViewBinding {
    /**
     * The binding of each root lives in this weak map; androidx stores it in the root view's tag
     * under R.id.dataBinding.
     */
    private static final Map<View, ViewDataBinding> ROOT_BINDINGS = new WeakHashMap<>();

    protected final DataBindingComponent mBindingComponent;
    private final View mRoot;
    private boolean mInBinding;
    private LifecycleOwner mLifecycleOwner;
    private ViewDataBinding mContainingBinding;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        // A non-null argument that is not a DataBindingComponent becomes null; androidx throws
        // IllegalArgumentException.
        this.mBindingComponent = bindingComponent instanceof DataBindingComponent
                ? (DataBindingComponent) bindingComponent : null;
        this.mRoot = root;
    }

    @Override
    public View getRoot() {
        return mRoot;
    }

    // Bindings of layouts without variables (most of the tree's) do not override it.
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    public abstract boolean hasPendingBindings();

    public abstract void invalidateAll();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    public void executePendingBindings() {
        if (mContainingBinding != null) {
            mContainingBinding.executePendingBindings();
            return;
        }
        // Drops a nested call and runs even with nothing pending; androidx checks
        // hasPendingBindings and turns a nested call into a rebind request.
        if (mInBinding) {
            return;
        }
        mInBinding = true;
        try {
            executeBindings();
        } finally {
            mInBinding = false;
        }
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        if (other != null) {
            other.executeBindings();
        }
    }

    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
        } else {
            executePendingBindings();
        }
    }

    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.mContainingBinding = this;
        }
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Only stored; androidx observes the owner, holding rebinds until it is STARTED.
        this.mLifecycleOwner = lifecycleOwner;
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    public void unbind() {
        // A later DataBindingUtil.bind then makes a new binding; androidx's unbind only
        // unregisters field listeners and leaves the root's binding in place.
        ROOT_BINDINGS.remove(mRoot);
    }

    protected void setRootTag(View view) {
        ROOT_BINDINGS.put(view, this);
    }

    protected void setRootTag(View[] views) {
        for (View view : views) {
            ROOT_BINDINGS.put(view, this);
        }
    }

    static ViewDataBinding getBinding(View view) {
        return view == null ? null : ROOT_BINDINGS.get(view);
    }

    @SuppressWarnings("unchecked")
    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
                                                                  ViewGroup parent, boolean attachToParent,
                                                                  Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                bindingComponent instanceof DataBindingComponent ? (DataBindingComponent) bindingComponent : null);
    }

    /** Binds an inflated layout's root: the binding the root's tag names. */
    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        // layoutId goes unused and the root's tag picks the layout; androidx binds with layoutId.
        return DataBindingUtil.bind(view,
                bindingComponent instanceof DataBindingComponent ? (DataBindingComponent) bindingComponent : null);
    }

    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View[] roots, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        for (View root : roots) {
            mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        }
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view, Object[] bindings,
                                    IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        Object tag = view.getTag();
        String tagText = tag instanceof String ? (String) tag : null;
        int index = -1;
        if (isRoot && tagText != null && tagText.startsWith("layout")) {
            int underscore = tagText.lastIndexOf('_');
            index = underscore > 0 ? parseIndex(tagText, underscore + 1) : -1;
            if (index < 0) index = 0;
        } else if (tagText != null && tagText.startsWith("binding_")) {
            index = parseIndex(tagText, "binding_".length());
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            int mapped = viewsWithIds.get(view.getId(), -1);
            if (mapped >= 0) index = mapped;
        }
        if (index >= 0 && index < bindings.length && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(bindingComponent, group.getChildAt(i), bindings, includes, viewsWithIds, false);
            }
            if (includes != null && index >= 0 && index < includes.layouts.length && includes.layouts[index] != null) {
                bindIncludes(bindingComponent, group, bindings, includes, index);
            }
        }
    }

    /** The bindings of the layouts that view [index] includes: its children whose tag names them. */
    private static void bindIncludes(DataBindingComponent bindingComponent, ViewGroup group, Object[] bindings,
                                     IncludedLayouts includes, int index) {
        String[] layouts = includes.layouts[index];
        for (int j = 0; j < layouts.length; j++) {
            int slot = includes.indexes[index][j];
            for (int i = 0; i < group.getChildCount() && slot < bindings.length && bindings[slot] == null; i++) {
                View child = group.getChildAt(i);
                // Only unqualified layout/ tags match, and the loop above has already walked this
                // child; androidx matches any layout folder and skips an included child's subtree.
                if (("layout/" + layouts[j] + "_0").equals(child.getTag())) {
                    try {
                        bindings[slot] = DataBindingUtil.bind(bindingComponent, child, includes.layoutIds[index][j]);
                    } catch (RuntimeException e) {
                        // A layout that no mapper binds leaves its slot empty.
                    }
                }
            }
        }
    }

    private static int parseIndex(String text, int start) {
        try {
            return Integer.parseInt(text.substring(start));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    protected static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}
