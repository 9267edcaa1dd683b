package unnamed;

/**
 * Builds the request from the logged-in user's id and the address id, then hands it to HttpRequestTask
 * with the listener as callback. AppUtils.locationInfo must be non-null here.
 */
class AddressFetchTask implements Runnable
{
    private final int id;

    final AddressClickListener holder;

    AddressFetchTask(AddressClickListener holder, int id)
    {
        this.holder = holder;
        this.id = id;
    }

    @Override
    public void run()
    {
        ApiRequest request = ApiRequest.deleteAddress(
                AppUtils.locationInfo.getUserId(), id);
        new HttpRequestTask(request, holder);
    }
}
