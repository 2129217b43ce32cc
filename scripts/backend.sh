#!/usr/bin/env bash
# Brings up the app's backend on this machine: a fresh, empty PostgreSQL cluster (port 5433),
# the Parse Server in server/ (http://127.0.0.1:1337/parse) and the book-by-ISBN API stand-in in
# stubs/bookapi (http://127.0.0.1:8089). `bash scripts/backend.sh stop` ends them.
# Needs Debian's postgresql and node (npm ci in server/ is run when node_modules is missing).
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
run=${BACKEND_DIR:-/tmp/bookexchange-backend}
pgbin=$(ls -d /usr/lib/postgresql/*/bin | sort -V | tail -n 1)

stop() {
    for pid in "$run"/*.pid; do
        [ -f "$pid" ] && kill "$(cat "$pid")" 2>/dev/null || true
    done
    [ -d "$run/pgdata" ] && su postgres -c "$pgbin/pg_ctl -D $run/pgdata -m fast stop" >/dev/null 2>&1 || true
    rm -rf "$run"
}

wait_for() {
    for _ in $(seq 1 60); do
        curl -fs "$1" >/dev/null 2>&1 && return 0
        sleep 1
    done
    echo "$2 did not start; see $run/*.log" >&2
    exit 1
}

if [ "${1:-start}" = stop ]; then
    stop
    exit 0
fi

stop
mkdir -p "$run/pgdata"
chown -R postgres "$run"
su postgres -c "$pgbin/initdb -D $run/pgdata -A trust -U postgres" >"$run/initdb.log"
su postgres -c "$pgbin/pg_ctl -D $run/pgdata -o '-p 5433 -k $run -c listen_addresses=127.0.0.1' -l $run/postgres.log -w start" >/dev/null
psql -h 127.0.0.1 -p 5433 -U postgres -qc "CREATE ROLE bookexchange LOGIN PASSWORD 'bookexchange'"
psql -h 127.0.0.1 -p 5433 -U postgres -qc "CREATE DATABASE bookexchange OWNER bookexchange"

[ -d "$root/server/node_modules" ] || (cd "$root/server" && npm ci --no-audit --no-fund)
cd "$root/server"
rm -rf files logs
DATABASE_URI=postgres://bookexchange:bookexchange@127.0.0.1:5433/bookexchange \
    nohup node index.js >"$run/parse-server.log" 2>&1 &
echo $! >"$run/parse-server.pid"
nohup node "$root/stubs/bookapi/server.js" >"$run/bookapi.log" 2>&1 &
echo $! >"$run/bookapi.pid"

wait_for http://127.0.0.1:1337/parse/health "Parse Server"
wait_for http://127.0.0.1:8089/images/cover.png "Book API stand-in"
echo "backend up: Parse Server http://127.0.0.1:1337/parse, book API http://127.0.0.1:8089"
