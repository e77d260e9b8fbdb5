#!/bin/sh
# The setting that points the app at the backend stand-in (BackendServer.java), made at build time into the build dir
# given as $1: a self-signed certificate for the app's host names (backend-keystore.p12, the server's key), a trust
# store holding it (backend-truststore.p12, for -Djavax.net.ssl.trustStore) and a hosts file mapping those names to
# a loopback address (hosts-1 to hosts-3, one for each test JVM, for -Djdk.net.hosts.file). The certificate files are
# kept when already there.
set -e
dir=${1:-target}
names="api.service.example connect-api.vendor.example api.example connect-api.example"
mkdir -p "$dir"
cd "$dir"
if [ ! -f backend-keystore.p12 ] || [ ! -f backend-truststore.p12 ]; then
  rm -f backend-keystore.p12 backend-truststore.p12 backend.crt
  san=$(for n in $names; do printf 'dns:%s,' "$n"; done)ip:127.0.0.1
  keytool -genkeypair -alias backend -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=api.service.example" \
    -ext "SAN=$san" -storetype PKCS12 -keystore backend-keystore.p12 -storepass changeit -keypass changeit
  keytool -exportcert -rfc -alias backend -keystore backend-keystore.p12 -storepass changeit -file backend.crt
  keytool -importcert -noprompt -alias backend -file backend.crt -storetype PKCS12 -keystore backend-truststore.p12 -storepass changeit
fi
# Each test JVM (surefire's fork number) and each build dir other than target gets its own loopback address, so that
# JVMs running side by side each reach their own stand-in on 443 (BackendServer binds the address these names resolve to).
n=0
case "$(basename "$PWD")" in target) ;; *) n=$(basename "$PWD" | cksum | cut -d' ' -f1); n=$((n % 60000 + 1));; esac
for fork in 1 2 3; do
  ip=127.$fork.$((n / 250)).$((n % 250 + 1))
  { echo "127.0.0.1 localhost"; echo "$ip $names"; echo "127.0.0.1 $(hostname)"; } > hosts-$fork
done
