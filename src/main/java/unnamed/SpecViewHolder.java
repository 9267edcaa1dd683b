/*
 * Caches a spec cell's TextView; ProductSpecAdapter stores it in each cell's view tag.
 */
package unnamed;

import android.widget.TextView;

public class SpecViewHolder{
	
	TextView textView;
	
	SpecViewHolder(){
		
	}

}
