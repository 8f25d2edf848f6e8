package config;

/** Stand-in for the Google Mobile Ads SDK, which no registry here serves: no network, no real ads. The settings an AdManager is built with. */
public class AdConfig {
}
