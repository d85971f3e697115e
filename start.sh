#!/usr/bin/env bash
# Starts the app as a device would, in its host (Robolectric), against the backend replacement on
# 127.0.0.1:18080 (log in target/backend.log). Prints the screen and saves target/screen.png.
# bash start.sh -Dagree=true  also agrees to the privacy dialog and shows the next screen.
set -euo pipefail
cd "$(dirname "$0")"
mvn -B -q test-compile
java -cp "target/classes:$HOME/.m2/repository/com/alibaba/fastjson/1.2.83/fastjson-1.2.83.jar" \
  backend.BackendServer 18080 > target/backend.log 2>&1 &
server=$!
trap 'kill $server' EXIT
for i in $(seq 50); do (echo > /dev/tcp/127.0.0.1/18080) 2>/dev/null && break; sleep 0.2; done
mvn -B -q surefire:test -Dtest=AppRunner -Dsurefire.failIfNoSpecifiedTests=false \
  -Dwuliu.server=http://127.0.0.1:18080 "$@"
