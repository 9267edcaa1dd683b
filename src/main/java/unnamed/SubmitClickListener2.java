/*
 * On click, copies the trimmed name, phone and email texts into CompanyInfoFragment's value fields
 * and then calls submitData. The copying must happen first, because submitData reads only those
 * fields.
 */
package unnamed;

import android.view.View;

class SubmitClickListener2 implements View.OnClickListener {
	final CompanyInfoFragment outer;

	SubmitClickListener2(CompanyInfoFragment fragment) {
		this.outer = fragment;
	}

	@Override
	public void onClick(View v) {
		outer.nameValue = outer.nameEdit.getText().toString().trim();
		outer.phoneValue = outer.phoneEdit.getText().toString().trim();
		outer.emailValue = outer.emailEdit.getText().toString().trim();
		outer.submitData();
	}
}
