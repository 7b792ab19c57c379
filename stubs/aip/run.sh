#!/usr/bin/env bash
# Runs the command it is given while the recognition service's stand-in, AipServer.java, serves
# on 127.0.0.1:443.
set -e
cd "$(dirname "$0")/../.."
mkdir -p target
[ -f target/aip.p12 ] || keytool -genkeypair -alias aip -keyalg RSA -dname CN=aip.baidubce.com -ext san=dns:aip.baidubce.com \
    -validity 3650 -keystore target/aip.p12 -storepass changeit
java stubs/aip/AipServer.java target/aip.p12 changeit &
pid=$!
trap 'kill $pid' EXIT
until (echo > /dev/tcp/127.0.0.1/443) 2>/dev/null; do
    kill -0 $pid
    sleep 1
done
"$@"
