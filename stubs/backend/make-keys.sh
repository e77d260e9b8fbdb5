#!/bin/sh
# The setting that points the app at the backend stand-in (BackendServer.java), made at build time into the build dir
# given as $1: a self-signed certificate for the app's host names (backend-keystore.p12, the server's key), a trust
# store holding it (backend-truststore.p12, for -Djavax.net.ssl.trustStore) and a hosts file mapping those names to
# 127.0.0.1 (hosts, for -Djdk.net.hosts.file). Kept when already there.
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
{ echo "127.0.0.1 localhost $names"; echo "127.0.0.1 $(hostname)"; } > hosts
