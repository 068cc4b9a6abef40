/*
 * Builds every survey component in the constructor in a fixed order. Each lazy factory reads
 * static fields of Registry or AdConfig when its value is first read, so those fields are assigned
 * before the matching LazyValue is read. The built parts are wired into request steps, a
 * SurveyLoader, a SettingsUpdater and an ActionDispatcher, which are joined into a SurveyPipeline
 * stored in AdConfig. A CrashHandler is installed around the previous default uncaught exception
 * handler, and a ReportClient is kept in client. bindContext later points the context-holding
 * components at a new Context and starts a new session id.
 */
package app.survey;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Objects;
import java.util.UUID;

import core.LazyValue;
import data.SourceAdapter;
import factory.FactoryBase;
import function.Supplier;
import options.SdkOptions;
import registry.Registry;

/**
 * Creates the components required to run a survey and publishes them through {@link Registry}
 * and {@link AdConfig}.
 */
public final class SurveyBootstrap {

    /**
     * Each LazyValue holds a factory that runs when the value is first read; the typed getters
     * below cast what get returns.
     */
    public final LazyValue lazyDeviceInfo = new LazyValue<>(DeviceInfoFactory.INSTANCE);
    public final LazyValue lazyHandler = new LazyValue<>(ErrorHandlerFactory.INSTANCE);
    public final LazyValue lazyProvider = new LazyValue<>(ProviderFactory.INSTANCE);
    /**
     * StorageFactory and SessionContextFactory have no shared INSTANCE, so each bootstrap creates
     * its own factory objects.
     */
    public final LazyValue lazyStorage = new LazyValue<>(new StorageFactory());
    public final LazyValue lazyContext = new LazyValue<>(new SessionContextFactory());
    public final LazyValue lazySettings = new LazyValue<>(SettingsFactory.INSTANCE);
    public final LazyValue lazySession = new LazyValue<>(SessionFactory.INSTANCE);
    public final LazyValue lazyValidator = new LazyValue<>(ValidatorFactory.INSTANCE);
    public final LazyValue lazyLogger = new LazyValue<>(LoggerFactory.INSTANCE);

    /**
     * Assigned only at the end of the constructor, once the report policy, handler and device info
     * are in AdConfig.
     */
    public ReportClient client;

    public SurveyBootstrap(SdkOptions options, Context context) {
        // isRelease is true only when the FLAG_DEBUGGABLE bit is clear; with flags 0x2 the masked
        // value is 2, so isRelease is false.
        boolean isRelease = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0;

        final Configuration config = Registry.createConfiguration(options, isRelease);
        // Must be set before the settings are first read, because SettingsFactory builds them from
        // Registry.configuration.
        Registry.configuration = config;
        // StorageFactory reads this reference, so it must be set before lazyStorage is first read
        // two lines below; a cleared reference makes that factory throw.
        AdConfig.contextRef = new WeakReference<>(context);

        final Settings settings = this.getSettings();
        final Storage storage = (Storage) this.lazyStorage.get();

        Registry.settings = settings;
        Registry.storage = storage;
        Registry.reportSettings = this.getSettings();
        // SessionContextFactory reads this reference when lazyContext is first read below.
        Registry.contextRef = new WeakReference<>(context);
        // settingsReader and settingsWriter are two separate SettingsReader objects over the same
        // Registry.settings.
        Registry.settingsReader = new SettingsReader(Registry.settings);
        Registry.settingsWriter = new SettingsReader(Registry.settings);
        Registry.storageSource = new SourceAdapter(Registry.storage);
        // Needs Registry.contextRef from the line above; if the referenced Context has been
        // collected, SessionContextFactory throws here.
        Registry.sessionContext = (SessionContext) this.lazyContext.get();
        // ProviderFactory reads this reference; the provider cannot be created before this line.
        Registry.providerContextRef = new WeakReference<>(context);
        // This target is used below only if no SurveyExecutor exists yet; its thread pool is
        // created on the first runAsync call.
        SurveyExecutor.sSharedTarget = new ExecutorTarget(3);

        // getProvider reads providerContextRef set above, and lazyValidator builds a
        // ContextValidator from Registry.sessionContext, so both depend on the assignments above.
        final Session loggerSession = this.getSession();
        final Provider provider = this.getProvider();
        final Validator validator = (Validator) this.lazyValidator.get();
        final Settings loggerSettings = this.getSettings();
        // LoggerFactory reads these logger fields when it builds the logger, so all five must be
        // assigned before lazyLogger is first read.
        Registry.loggerConfiguration = config;
        Registry.loggerSession = loggerSession;
        Registry.loggerProvider = provider;
        Registry.loggerValidator = validator;
        Registry.loggerSettings = loggerSettings;
        ((EventLogger) this.lazyLogger.get())
                .info(new StringBuilder("You are using Sample Android SDK v").append(this.getSession().getSdkInfo().version).append(" in ")
                .append(config.release ? "Release" : "Debug").append(" mode.").toString(), null);

        // Requests read settings through this adapter, while Registry.storageSource wraps the
        // storage.
        SourceAdapter reportSource = new SourceAdapter(Registry.settingsReader);
        // Combines the storage source and the settings writer; the 6 is passed to SourceSet as
        // given.
        SourceSet sources = new SourceSet(Registry.storageSource, Registry.settingsWriter, 6);
        ContextValidator contextValidator = new ContextValidator(Registry.sessionContext);
        Provider reportProvider = this.getProvider();
        Session reportSession = this.getSession();
        SettingsReader reportReader = new SettingsReader(Registry.reportSettings);
        EventLogger logger = (EventLogger) this.lazyLogger.get();
        // An existing shared executor is reused, keeping its own target; a new one is made and
        // published only when none exists.
        SurveyExecutor executor = SurveyExecutor.sInstance;
        if (executor == null) {
            executor = new SurveyExecutor(SurveyExecutor.sSharedTarget);
            SurveyExecutor.sInstance = executor;
        }
        // The steps built below read several of these back from Registry, so the assignments must
        // come first.
        Registry.sources = sources;
        Registry.validator = contextValidator;
        Registry.provider = reportProvider;
        Registry.session = reportSession;
        Registry.reportReader = reportReader;
        Registry.logger = logger;
        Registry.executor = executor;

        // The request pipeline draws settings from reportSource and runs the session step, the
        // validator step at index 0, and the provider step at index 1 wrapped in a ChainStep with
        // the session.
        SessionStep sessionStep = new SessionStep(reportProvider, reportSession);
        ParamStep validatorStep = new ParamStep(contextValidator, 0);
        ParamStep providerStep = new ParamStep(reportProvider, 1);
        ChainStep settingsStep = new ChainStep(providerStep, new ArrayList<>(), Registry.session, 2);
        RequestPipeline requestPipeline = new RequestPipeline(reportSource, sessionStep, validatorStep, settingsStep);
        // All three SourceSteps read the same registered SourceSet; only the first, at index 0, is
        // wrapped in a ChainStep that also takes the executor.
        SourceSet registeredSources = Registry.sources;
        SourceStep firstSourceStep = new SourceStep(registeredSources, 0);
        SurveyExecutor registeredExecutor = Registry.executor;
        ChainStep sourceChain = new ChainStep(registeredSources, firstSourceStep, registeredExecutor);
        SourceStep secondSourceStep = new SourceStep(registeredSources, 1);
        SourceStep thirdSourceStep = new SourceStep(registeredSources, 2);
        SurveyLoader loader = new SurveyLoader(requestPipeline, sourceChain, secondSourceStep, thirdSourceStep, registeredExecutor);
        // The updater works over reportSettings through Registry.reportReader, starting with an
        // empty list.
        SettingsUpdater updater = new SettingsUpdater(Registry.reportReader, new ArrayList<>(), Registry.executor);
        // Actions are forwarded to Registry.logger, the logger built from lazyLogger above.
        ActionDispatcher dispatcher = new ActionDispatcher(Registry.logger, Registry.executor);
        SurveyPipeline pipeline = new SurveyPipeline(loader, updater, dispatcher);

        // DeviceInfoFactory depends on no static field, so device info can be built at any point.
        DeviceInfo deviceInfo = this.getDeviceInfo();
        // These three fields must be set before lazyHandler is first read, because
        // ErrorHandlerFactory builds the ErrorReporter from them.
        AdConfig.pipeline = pipeline;
        AdConfig.configuration = config;
        AdConfig.deviceInfo = deviceInfo;

        // Wrap the current default handler so uncaught crashes are reported as well.
        Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        // This is the first read of lazyHandler, so it relies on the three AdConfig fields
        // assigned just above.
        ErrorHandler errorHandler = this.getHandler();
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(defaultUncaughtExceptionHandler, errorHandler));

        // The policy takes the report count and delay from the configuration.
        ReportPolicy reportPolicy = new ReportPolicy(config.reportCount, config.reportDelay);
        ErrorHandler reportHandler = this.getHandler();
        DeviceInfo reportDeviceInfo = this.getDeviceInfo();
        AdConfig.reportPolicy = reportPolicy;
        AdConfig.errorHandler = reportHandler;
        AdConfig.reporterDeviceInfo = reportDeviceInfo;
        // The client reads the AdConfig fields just assigned, so these assignments must come
        // first.
        ReportClient reportClient = new ReportClient(AdConfig.errorHandler, AdConfig.reporterDeviceInfo);
        reportClient.contextRef = new WeakReference<>(context);
        // The mode value 2 is passed to the client as given.
        reportClient.mode = 2;
        this.client = reportClient;
    }

    /**
     * Call after construction; all three components already exist, so each one only gets a new
     * WeakReference to the given Context. A context, provider or storage of another type fails the
     * cast with ClassCastException, and requireNonNull throws NullPointerException if one is null.
     */
    public final void bindContext(Context context) {
        SessionContext sessionContext = (SessionContext) this.lazyContext.get();
        Registry.contextRef = new WeakReference<>(context);
        AppSessionContext appSessionContext = (AppSessionContext) sessionContext;
        Objects.requireNonNull(appSessionContext);
        appSessionContext.contextRef = new WeakReference<>(context);
        // Every call starts a new random session id, even when the same Context is passed again.
        appSessionContext.sessionId = UUID.randomUUID().toString();
        AppProvider appProvider = (AppProvider) this.getProvider();
        Objects.requireNonNull(appProvider);
        appProvider.contextRef = new WeakReference<>(context);
        DeviceStorage deviceStorage = (DeviceStorage) this.lazyStorage.get();
        Objects.requireNonNull(deviceStorage);
        deviceStorage.contextRef = new WeakReference<>(context);
    }

    /**
     * The five getters cast each LazyValue result to its type and run the matching factory on
     * first read.
     */
    public final Settings getSettings() {
        return (Settings) this.lazySettings.get();
    }

    public final Provider getProvider() {
        return (Provider) this.lazyProvider.get();
    }

    public final DeviceInfo getDeviceInfo() {
        return (DeviceInfo) this.lazyDeviceInfo.get();
    }

    public final Session getSession() {
        return (Session) this.lazySession.get();
    }

    public final ErrorHandler getHandler() {
        return (ErrorHandler) this.lazyHandler.get();
    }

    /**
     * Reads Registry.configuration, so it throws NullPointerException if settings are read before
     * the constructor assigns it.
     */
    public static final class SettingsFactory extends FactoryBase implements Supplier {
        public static final SettingsFactory INSTANCE = new SettingsFactory();

        @Override
        public final Object get() {
            Configuration configuration = Registry.configuration;
            return new PreferenceSettings(configuration.settingsName, configuration.settingsMode);
        }
    }

    /**
     * Builds a ContextValidator from Registry.sessionContext, which must be assigned first.
     */
    public static final class ValidatorFactory extends FactoryBase implements Supplier {
        public static final ValidatorFactory INSTANCE = new ValidatorFactory();

        @Override
        public final Object get() {
            return new ContextValidator(Registry.sessionContext);
        }
    }

    public static final class SessionFactory extends FactoryBase implements Supplier {
        public static final SessionFactory INSTANCE = new SessionFactory();

        @Override
        public final Object get() {
            return new LocalSession();
        }
    }

    public static final class DeviceInfoFactory extends FactoryBase implements Supplier {
        public static final DeviceInfoFactory INSTANCE = new DeviceInfoFactory();

        @Override
        public final Object get() {
            return new DefaultDeviceInfo();
        }
    }

    /**
     * Each call makes a new Registry object and a LogContext from the five logger fields; any
     * field not yet assigned is passed as null.
     */
    public static final class LoggerFactory extends FactoryBase implements Supplier {
        public static final LoggerFactory INSTANCE = new LoggerFactory();

        @Override
        public final Object get() {
            Registry registry = new Registry();
            LogContext logContext = new LogContext(Registry.loggerConfiguration, Registry.loggerProvider,
                    Registry.loggerSession, Registry.loggerValidator, Registry.loggerSettings);
            return new RemoteLogger(registry, logContext);
        }
    }

    /**
     * Builds an AppProvider from Registry.providerContextRef and throws a plain Exception when the
     * referenced Context has been collected. A null reference fails with NullPointerException,
     * which is caught and rethrown the same way.
     */
    public static final class ProviderFactory extends FactoryBase implements Supplier {
        public static final ProviderFactory INSTANCE = new ProviderFactory();

        @Override
        public final Object get() {
            try {
                Reference reference = Registry.providerContextRef;
                AppProvider appProvider = null;
                Context context = (Context) reference.get();
                if (context != null) {
                    appProvider = new AppProvider(context);
                }
                if (appProvider == null) {
                    throw new Exception();
                }
                return appProvider;
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        /**
         * The cast to T is erased at run time, so the original throwable, checked or not,
         * propagates unchanged; the return type lets callers write throw rethrow(...).
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Reads pipeline, configuration and device info from AdConfig, so those must be assigned
     * before the first read of lazyHandler.
     */
    public static final class ErrorHandlerFactory extends FactoryBase implements Supplier {
        public static final ErrorHandlerFactory INSTANCE = new ErrorHandlerFactory();

        @Override
        public final Object get() {
            return new ErrorReporter(AdConfig.pipeline, AdConfig.configuration, AdConfig.deviceInfo);
        }
    }

    /**
     * Builds an AppSessionContext from Registry.contextRef in the same way ProviderFactory builds
     * its provider, throwing when the referenced Context has been collected.
     */
    public static final class SessionContextFactory extends FactoryBase implements Supplier {
        @Override
        public final Object get() {
            try {
                Reference reference = Registry.contextRef;
                AppSessionContext appSessionContext = null;
                Context context = (Context) reference.get();
                if (context != null) {
                    appSessionContext = new AppSessionContext(context);
                }
                if (appSessionContext == null) {
                    throw new Exception();
                }
                return appSessionContext;
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Builds DeviceStorage from AdConfig.contextRef rather than Registry.contextRef, throwing when
     * the referenced Context has been collected.
     */
    public static final class StorageFactory extends FactoryBase implements Supplier {
        @Override
        public final Object get() {
            try {
                Reference reference = AdConfig.contextRef;
                DeviceStorage deviceStorage = null;
                Context context = (Context) reference.get();
                if (context != null) {
                    deviceStorage = new DeviceStorage(context);
                }
                if (deviceStorage == null) {
                    throw new Exception();
                }
                return deviceStorage;
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
