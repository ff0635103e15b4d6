package unnamed;

/**
 * The screen width before the GameCanvas exists.
 */
class WidthProbe extends HeightProbe
{
}
