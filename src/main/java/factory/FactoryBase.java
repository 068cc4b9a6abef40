package factory;

/** Base of the survey SDK's factories. */
public abstract class FactoryBase {
}
