package seriesinfo;

/**
 * What the series info view model may ask of its screen.
 */
public interface SeriesInfoNavigator {
}
