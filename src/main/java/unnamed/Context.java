package unnamed;

/**
 * The context of one animation update pass.
 */
public class Context
{
}
