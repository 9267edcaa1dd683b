/*
 * Runnable that builds a news request from the fragment's type and current page, then creates an
 * HttpRequestTask for it with the fragment as listener.
 */
package unnamed;

class FetchNewsTask implements Runnable {

	NewsListFragment2 fragment;

	FetchNewsTask(NewsListFragment2 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		ApiRequest req = ApiRequest.newsBySid(fragment.type,
				fragment.page);
		new HttpRequestTask(req, fragment);

	}

}
