/*
 * Abstract builder for fragment transactions. Each operation returns a FragmentTransactionCompat
 * so calls can be chained, and commit or commitAllowingStateLoss ends the chain with an int
 * result. Subclasses supply all of the behaviour.
 */
package unnamed;

import android.support.v4.app.Fragment;

/**
 * Fragment事务操作的抽象类
 * 
 */
public abstract class FragmentTransactionCompat {

	public abstract FragmentTransactionCompat setCustomAnimations(int enter, int exit);

	public abstract FragmentTransactionCompat replace(int containerViewId, Fragment fragment);

	public abstract FragmentTransactionCompat replace(int containerViewId, Fragment fragment, String tag);

	public abstract FragmentTransactionCompat add(Fragment fragment);

	public abstract FragmentTransactionCompat addToBackStack(String name);

	public abstract int commitAllowingStateLoss();

	public abstract FragmentTransactionCompat remove(Fragment fragment);

	public abstract FragmentTransactionCompat hide(Fragment fragment);

	public abstract int commit();

}
