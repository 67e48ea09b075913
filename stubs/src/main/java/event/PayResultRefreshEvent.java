// Stand-in for an event of the maker's library: a payment finished, screens showing balances reload.
package event;

public class PayResultRefreshEvent {
}
