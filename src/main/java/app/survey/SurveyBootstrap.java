package app.survey;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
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

    public final LazyValue lazyDeviceInfo = new LazyValue<>(ProviderFactory.INSTANCE);
    public final LazyValue lazyHandler = new LazyValue<>(ServiceFactory.INSTANCE);
    public final LazyValue lazyProvider = new LazyValue<>(HandlerFactory.INSTANCE);
    public final LazyValue lazyStorage = new LazyValue<>(new StorageFactory());
    public final LazyValue lazyContext = new LazyValue<>(new ContextStorageFactory());
    public final LazyValue lazySettings = new LazyValue<>(ConfigFactory.INSTANCE);
    public final LazyValue lazySession = new LazyValue<>(SessionFactory.INSTANCE);
    public final LazyValue lazyValidator = new LazyValue<>(ParamsFactory.INSTANCE);
    public final LazyValue lazyHost = new LazyValue<>(HostFactory.INSTANCE);

    public ReportClient client;

    public SurveyBootstrap(SdkOptions options, Context context_2) {
        // FLAG_DEBUGGABLE unset means a release build; this flag drives the Release/Debug wording
        // in the startup log line.
        boolean isRelease = (context_2.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0;

        final Configuration config = Registry.createConfiguration(options, isRelease);
        // Must be set before the settings are first read, because ConfigFactory builds them from
        // Registry.configuration.
        Registry.configuration = config;
        // StorageFactory reads this reference, so it has to be set before lazyStorage is first
        // read.
        AdConfig.contextRef = new WeakReference<>(context_2);

        final Settings settings = this.getSettings();
        final Storage storage = (Storage) this.lazyStorage.get();

        Registry.settings = settings;
        Registry.storage = storage;
        Registry.reportSettings = this.getSettings();
        // ContextStorageFactory reads this reference when lazyContext is first read below.
        Registry.contextRef = new WeakReference<>(context_2);
        Registry.settingsReader = new SettingsReader(Registry.settings);
        Registry.settingsWriter = new SettingsReader(Registry.settings);
        Registry.storageSource = new SourceAdapter(Registry.storage);
        Registry.sessionContext = (SessionContext) this.lazyContext.get();
        // HandlerFactory reads this reference; the provider cannot be created before this line.
        Registry.providerContextRef = new WeakReference<>(context_2);
        // Every SurveyExecutor created below shares this target, including the one stored as
        // sInstance.
        SurveyExecutor.sSharedTarget = new ExecutorTarget(3);

        final Session session_2 = this.getSession();
        final Provider provider = this.getProvider();
        final Validator validator = (Validator) this.lazyValidator.get();
        final Settings settings_2 = this.getSettings();
        // HostFactory reads these host fields when it builds the logger, so all five must be
        // assigned before lazyHost is first read.
        Registry.hostConfiguration = config;
        Registry.hostSession = session_2;
        Registry.hostProvider = provider;
        Registry.hostValidator = validator;
        Registry.hostSettings = settings_2;
        ((EventLogger) this.lazyHost.get())
                .info(Registry.builder("You are using Sample Android SDK v").append(this.getSession().getSdkInfo().version).append(" in ")
                .append(config.release ? "Release" : "Debug").append(" mode.").toString(), null);

        SourceAdapter reportSource = new SourceAdapter(Registry.settingsReader);
        SourceSet sources = new SourceSet(Registry.storageSource, Registry.settingsWriter, 6);
        ContextValidator contextValidator = new ContextValidator(Registry.sessionContext);
        Provider reportProvider = this.getProvider();
        Session reportSession = this.getSession();
        SettingsReader reportReader = new SettingsReader(Registry.reportSettings);
        EventLogger host = (EventLogger) this.lazyHost.get();
        // An executor created by an earlier bootstrap is reused; it keeps the shared target it was
        // created with.
        SurveyExecutor executor = SurveyExecutor.sInstance;
        if (executor == null) {
            executor = new SurveyExecutor(SurveyExecutor.sSharedTarget);
            SurveyExecutor.sInstance = executor;
        }
        Registry.sources = sources;
        Registry.validator = contextValidator;
        Registry.provider = reportProvider;
        Registry.session = reportSession;
        Registry.reportReader = reportReader;
        Registry.host = host;
        Registry.executor = executor;

        SessionStep sessionStep = new SessionStep(reportProvider, reportSession);
        ParamStep validatorStep = new ParamStep(contextValidator, 0);
        ParamStep providerStep = new ParamStep(reportProvider, 1);
        // The step numbers 0, 1 and 2 on the ParamStep and ChainStep objects select behaviour
        // inside those classes; keep each one paired with its argument.
        ChainStep settingsStep = new ChainStep(providerStep, Registry.newChain(), Registry.session, 2);
        RequestPipeline requestPipeline = new RequestPipeline(reportSource, sessionStep, validatorStep, settingsStep);
        SourceSet registeredSources = Registry.sources;
        // Source steps 0, 1 and 2 share one source set; step 0 is wrapped in a chain with the
        // executor, while steps 1 and 2 go to the loader directly.
        SourceStep firstSourceStep = new SourceStep(registeredSources, 0);
        SurveyExecutor registeredExecutor = Registry.executor;
        ChainStep sourceChain = new ChainStep(registeredSources, firstSourceStep, registeredExecutor);
        SourceStep secondSourceStep = new SourceStep(registeredSources, 1);
        SourceStep thirdSourceStep = new SourceStep(registeredSources, 2);
        SurveyLoader loader = new SurveyLoader(requestPipeline, sourceChain, secondSourceStep, thirdSourceStep, registeredExecutor);
        SettingsUpdater updater = new SettingsUpdater(Registry.reportReader, Registry.newChain(), Registry.executor);
        ActionDispatcher dispatcher = new ActionDispatcher(Registry.host, Registry.executor);
        SurveyPipeline pipeline = new SurveyPipeline(loader, updater, dispatcher);

        DeviceInfo deviceInfo = this.getLogger();
        // These three fields must be set before lazyHandler is first read, because ServiceFactory
        // builds the ErrorReporter from them.
        AdConfig.pipeline = pipeline;
        AdConfig.configuration = config;
        AdConfig.deviceInfo = deviceInfo;

        // Wrap the current default handler so uncaught crashes are reported as well.
        Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        ErrorHandler errorHandler = this.getHandler();
        // The previous default handler is passed on, so crash handling can chain to it instead of
        // replacing it.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(defaultUncaughtExceptionHandler, errorHandler));

        ReportPolicy reportPolicy = new ReportPolicy(config.reportCount, config.reportDelay);
        ErrorHandler reportHandler = this.getHandler();
        DeviceInfo reportDeviceInfo = this.getLogger();
        AdConfig.reportPolicy = reportPolicy;
        AdConfig.errorHandler = reportHandler;
        AdConfig.reporterDeviceInfo = reportDeviceInfo;
        ReportClient reportClient = new ReportClient(AdConfig.errorHandler, AdConfig.reporterDeviceInfo);
        reportClient.contextRef = new WeakReference<>(context_2);
        reportClient.mode = 2;
        this.client = reportClient;
    }

    /**
     * Gives the session context, provider and storage a new context reference; the session context
     * also gets a fresh random session id on every call.
     */
    public final void bindContext(Context context_2) {
        SessionContext sessionContext = (SessionContext) this.lazyContext.get();
        Registry.contextRef = new WeakReference<>(context_2);
        // The casts assume the factories' concrete types; a different supplier would throw
        // ClassCastException here.
        AppSessionContext appSessionContext = (AppSessionContext) sessionContext;
        Objects.requireNonNull(appSessionContext);
        appSessionContext.contextRef = new WeakReference<>(context_2);
        appSessionContext.sessionId = UUID.randomUUID().toString();
        AppProvider appProvider = (AppProvider) this.getProvider();
        Objects.requireNonNull(appProvider);
        appProvider.contextRef = new WeakReference<>(context_2);
        DeviceStorage deviceStorage = (DeviceStorage) this.lazyStorage.get();
        Objects.requireNonNull(deviceStorage);
        deviceStorage.contextRef = new WeakReference<>(context_2);
    }

    public final Settings getSettings() {
        return (Settings) this.lazySettings.get();
    }

    public final Provider getProvider() {
        return (Provider) this.lazyProvider.get();
    }

    public final DeviceInfo getLogger() {
        return (DeviceInfo) this.lazyDeviceInfo.get();
    }

    public final Session getSession() {
        return (Session) this.lazySession.get();
    }

    public final ErrorHandler getHandler() {
        return (ErrorHandler) this.lazyHandler.get();
    }

    public static final class ConfigFactory extends FactoryBase implements Supplier {
        public static final ConfigFactory INSTANCE = new ConfigFactory();

        @Override
        public final Object get() {
            Configuration configuration = Registry.configuration;
            return new PreferenceSettings(configuration.settingsName, configuration.settingsMode);
        }
    }

    public static final class ParamsFactory extends FactoryBase implements Supplier {
        public static final ParamsFactory INSTANCE = new ParamsFactory();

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

    public static final class ProviderFactory extends FactoryBase implements Supplier {
        public static final ProviderFactory INSTANCE = new ProviderFactory();

        @Override
        public final Object get() {
            return new DefaultDeviceInfo();
        }
    }

    public static final class HostFactory extends FactoryBase implements Supplier {
        public static final HostFactory INSTANCE = new HostFactory();

        @Override
        public final Object get() {
            Registry registry = new Registry();
            LogContext logContext = new LogContext(Registry.hostConfiguration, Registry.hostProvider,
                    Registry.hostSession, Registry.hostValidator, Registry.hostSettings);
            return new RemoteLogger(registry, logContext);
        }
    }

    public static final class HandlerFactory extends FactoryBase implements Supplier {
        public static final HandlerFactory INSTANCE = new HandlerFactory();

        /**
         * Fails when the context has been collected; the bare Exception is rethrown unchecked
         * through rethrow.
         */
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
         * Generic cast trick: throws any Throwable without declaring it, so checked exceptions
         * escape get() unwrapped.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    public static final class ServiceFactory extends FactoryBase implements Supplier {
        public static final ServiceFactory INSTANCE = new ServiceFactory();

        @Override
        public final Object get() {
            return new ErrorReporter(AdConfig.pipeline, AdConfig.configuration, AdConfig.deviceInfo);
        }
    }

    public static final class ContextStorageFactory extends FactoryBase implements Supplier {
        @Override
        public final Object get() {
            try {
                Reference reference = Registry.contextRef;
                AppSessionContext appSessionContext = null;
                // Throws NullPointerException if Registry.contextRef was never set.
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

    public static final class StorageFactory extends FactoryBase implements Supplier {
        @Override
        public final Object get() {
            try {
                Reference reference = AdConfig.contextRef;
                DeviceStorage deviceStorage = null;
                // Depends on AdConfig.contextRef being set first, as the bootstrap constructor
                // does.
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
