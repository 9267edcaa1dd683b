/*
 * Opens the search screen with "index" set to 3; the slide-in-from-left transition is applied on
 * the fragment's activity right after startActivity.
 */
package unnamed;

import com.norlevik.R;

import android.content.Intent;
import android.view.View;

import com.norlevik.activity.SearchActivity;

class SearchClickListener implements View.OnClickListener
{
  final NewsListFragment owner;
  
  SearchClickListener(NewsListFragment paramNewsListFragment)
  {
	  owner = paramNewsListFragment;
  }
  
  @Override
  public void onClick(View paramView)
  {
    Intent localIntent = new Intent(owner.context, SearchActivity.class);
    localIntent.putExtra("index", 3);
    owner.startActivity(localIntent);
    owner.getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
  }
}
