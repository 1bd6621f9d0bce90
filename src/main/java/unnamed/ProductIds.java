package unnamed;

/** Play product ids: those whose details (prices) are queried, and the consumable donations. */
public final class ProductIds {
    public static final String[] extraInappIds = {"donate_1_5_dollar", "donate_3_dollars", "donate_5_dollars",
            "donate_10_dollars", "donate_15_dollars", "donate_30_dollars", "donate_50_dollars", "donate_100_dollars"};
    public static final String[] inappIds = {"pao_pro_one_time"};
    public static final String[] subscriptionIds = {"pao_pro_sub_week", "pao_pro_sub_year"};
    public static final String[] consumableProducts = extraInappIds;
}
