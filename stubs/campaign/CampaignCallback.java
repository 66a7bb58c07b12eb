// Stand-in for the myTracker SDK's campaign callback.
package campaign;

public interface CampaignCallback {
}
