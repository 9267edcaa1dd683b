/*
 * Runnable that calls loadDefaultData on the given CompanyInfoFragment when run.
 */
package unnamed;

class LoadDefaultTask implements Runnable {
	final CompanyInfoFragment outer;

	LoadDefaultTask(CompanyInfoFragment fragment) {
		this.outer = fragment;
	}

	@Override
	public void run() {
		outer.loadDefaultData();
	}
}
