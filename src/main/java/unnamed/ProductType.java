package unnamed;

/** What a watched rewarded ad pays for (MainActivity.runWithAd / onDonationEvent). */
public enum ProductType {
    DISABLING_ADS,
    COFFEE
}
