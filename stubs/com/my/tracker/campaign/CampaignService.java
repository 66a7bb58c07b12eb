// Stand-in for the myTracker SDK's campaign service (plain: requests nothing).
package com.my.tracker.campaign;

import campaign.CampaignCallback;

public class CampaignService {
    public static void a(CampaignService s, String link, CampaignCallback c) {
    }
}
