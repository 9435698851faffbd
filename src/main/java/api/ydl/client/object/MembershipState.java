package api.ydl.client.object;

/**
 * A team member's membership state; the wire values are 1 and 2, in this order.
 */
public enum MembershipState {
    INVITED,
    ACCEPTED
}
