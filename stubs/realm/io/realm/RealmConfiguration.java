// Stand-in for Realm's RealmConfiguration (Realm's native engine cannot run on the JVM).
package io.realm;

import io.realm.internal.RealmProxyMediator;

import java.io.File;

/** A Realm file (its name in the app's files dir), its schema version and the mediator of its module. */
public class RealmConfiguration {
    private final String path;
    final long schemaVersion;
    final RealmProxyMediator mediator;

    private RealmConfiguration(Builder builder, RealmProxyMediator mediator) {
        this.path = new File(builder.directory, builder.name).getAbsolutePath();
        this.schemaVersion = builder.schemaVersion;
        this.mediator = mediator;
    }

    public String getPath() {
        return path;
    }

    public static class Builder {
        private final File directory;
        private String name = "default.realm";
        private long schemaVersion;
        private Object module;

        public Builder() {
            if (BaseRealm.applicationContext == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
            }
            directory = BaseRealm.applicationContext.getFilesDir();
        }

        public Builder name(String filename) {
            name = filename;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder modules(Object baseModule) {
            module = baseModule;
            return this;
        }

        /** The module's mediator is the class io.realm.<module's simple name>Mediator. */
        public RealmConfiguration build() {
            String mediatorName = "io.realm." + module.getClass().getSimpleName() + "Mediator";
            try {
                return new RealmConfiguration(this, (RealmProxyMediator) Class.forName(mediatorName).getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Could not create " + mediatorName, e);
            }
        }
    }
}
